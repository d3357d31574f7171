package app.ui.callbacks.match;

public final class DefaultListener implements g.a.a.d_2 {
    public static final DefaultListener INSTANCE = new DefaultListener();

    public DefaultListener() {}
}
