package butterknife.internal;

/**
 * ButterKnife's click debounce for tests: after a click, clicks are taken again only once a task
 * on the main looper ran; the end of a test drops that task with the looper, and the flag is
 * static, so the next test's clicks would all be ignored.
 */
public final class Clicks {
    private Clicks() {
    }

    /** Clicks are taken again, as after the debounce task ran. */
    public static void takeAgain() {
        DebouncingOnClickListener.enabled = true;
    }
}
