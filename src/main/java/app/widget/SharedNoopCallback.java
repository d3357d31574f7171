package app.widget;

/**
 * One shared instance of an implementation that declares no members of its own.
 */
public final class SharedNoopCallback implements d.i.a.b.c.a_2 {
    public static final SharedNoopCallback INSTANCE = new SharedNoopCallback();
}
