package app.widget;

/**
 * One shared instance of an implementation that declares no members of its own.
 */
public final class SharedNoopListener implements d.i.a.b.c.b_2{
    public static final SharedNoopListener INSTANCE = new SharedNoopListener();
}
