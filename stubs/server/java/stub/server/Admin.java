package stub.server;

/**
 * The server's own reads and settings for a run, under /stub/ (outside /api, so the app never calls them);
 * StubServer has a method for each. Reads that belong to a family (the SMS code) sit in that family's file.
 */
final class Admin {

    private Admin() {
    }

    static void addTo(Api api) {
        api.admin("/stub/ping", call -> "ok");
        // Every access token expires now, so the app's next call gets 401 and goes through RefreshToken.
        api.admin("/stub/expire-tokens", call -> {
            call.store.expireAccessTokens();
            return "ok";
        });
    }
}
