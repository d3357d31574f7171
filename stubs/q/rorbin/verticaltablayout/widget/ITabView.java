// Stand-in for VerticalTabLayout 1.2.x (q.rorbin.verticaltablayout), not served by any registry: only the members this app calls.
package q.rorbin.verticaltablayout.widget;

/**
 * What a tab shows; here only its title.
 */
public interface ITabView {

    /** A tab's text and its colours when selected and when not. */
    class TabTitle {
        final String content;
        final int colorSelected;
        final int colorNormal;

        private TabTitle(Builder builder) {
            content = builder.content;
            colorSelected = builder.colorSelected;
            colorNormal = builder.colorNormal;
        }

        public static class Builder {
            private static final int DEFAULT_COLOR_SELECTED = 0xFF3F51B5;
            private static final int DEFAULT_COLOR_NORMAL = 0xFF757575;

            private String content = "";
            private int colorSelected = DEFAULT_COLOR_SELECTED;
            private int colorNormal = DEFAULT_COLOR_NORMAL;

            public Builder() {
            }

            public Builder setContent(String content) {
                this.content = content;
                return this;
            }

            public Builder setTextColor(int colorSelected, int colorNormal) {
                this.colorSelected = colorSelected;
                this.colorNormal = colorNormal;
                return this;
            }

            public TabTitle build() {
                return new TabTitle(this);
            }
        }
    }
}
