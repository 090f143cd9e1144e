package model;

// Payload types the responses share; the first commit names them and reads no field of them
public class CommonTypes {
    public static class CatalogData {
    }

    public static class Pricing {
    }

    public static class StatusPayload {
    }
}
