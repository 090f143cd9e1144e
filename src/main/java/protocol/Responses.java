package protocol;

/** Responses of the socket client's requests. */
public class Responses {

    public static class Response {
        private final Object body;

        public Response(Object body) {
            this.body = body;
        }

        public Object getBody() {
            return body;
        }
    }
}
