package apiserver;

final class WalletRoutes {
    static void register() {
    }
}
