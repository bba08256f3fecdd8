package standin;

/** Registers every path of the backend stand-in, one area of the app a line. */
final class Routes {

    private Routes() {
    }

    static void register() {
        LoginRoutes.register();
        ClientRoutes.register();
        EventRoutes.register();
        MainRoutes.register();
        MsgRoutes.register();
        MeRoutes.register();
        GameRoutes.register();
    }
}
