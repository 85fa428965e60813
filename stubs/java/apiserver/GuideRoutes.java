package apiserver;

final class GuideRoutes {
    static void register() {
    }
}
