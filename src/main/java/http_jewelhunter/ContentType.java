package http_jewelhunter;

import okhttp3.MediaType;

public class ContentType {
    final MediaType mediaType;

    private ContentType(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    /** A media type such as "text/plain; charset=utf-8"; one that can't be parsed stays unnamed. */
    public static ContentType parse(String value) {
        return new ContentType(MediaType.parse(value));
    }
}
