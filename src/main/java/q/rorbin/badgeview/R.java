package q.rorbin.badgeview;

/**
 * 这是一个定义了String，int等资源的类
 *
 */
public final class R {
    public static final class string{
        public static final int app_name = 2131820928;

        private string() {}
    }
    private R() {}
}
