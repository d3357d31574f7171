package support.core.view;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * View helpers shared by the app's views.
 */
public class ViewHelper {

    /**
     * The next id to hand out for views created in code, counting up from 1.
     */
    public static final AtomicInteger nextGeneratedId = new AtomicInteger(1);
}
