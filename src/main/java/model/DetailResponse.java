/*
 * Models a detail response whose data is a single Data record. Data holds pixel sizes, descriptive
 * strings, counts, a Meta block of file strings and access flags, a SizeInfo, a reused
 * CatalogResponse.Payload and a CommonTypes.Pricing. When a field is never assigned, a primitive
 * keeps 0, 0.0 or false, which looks the same as a real zero or false. Every object field stays
 * null until it is set.
 */
package model;

import annotation.JsonKey;
import java.util.Map;
import net.BaseResponse;

public class DetailResponse extends BaseResponse<DetailResponse.Data> {

    /**
     * Meta holds three boolean flags, which default to false, and five file-related strings, which
     * default to null.
     */
    public static class Meta{
        @JsonKey("177b72a356087fa9176182649")
        public boolean isPrivate;

        @JsonKey("9f52ab0a8457116c176182649")
        public String downloadName;

        @JsonKey("c3107c475ff5192e176182649")
        public boolean isFree;

        @JsonKey("63d295109fa5f657176182649")
        public String previewUrl;

        @JsonKey("c7e378718823658d176182649")
        public String md5;

        @JsonKey("503ee3803774ff64176182649")
        public boolean isLocked;

        @JsonKey("fbe1bc0d97d72f12176182649")
        public String url;

        @JsonKey("7f6e52f87e06a2ff176182649")
        public String fileName;
    }

    /**
     * sizeBytes and sortOrder are int values, so sizeBytes can hold at most 2,147,483,647.
     */
    public static class SizeInfo {
        @JsonKey("9076831c3998c519176182649")
        public String label;

        @JsonKey("0ce920e4a8779923d9e18156e2df9011176182649")
        public int sizeBytes;

        @JsonKey("473c67866d800996176182649")
        public String description;

        @JsonKey("21cc4a34e4cfd5a8176182649")
        public int sortOrder;
    }

    public static class Data {

        /**
         * thumbnail, cover and extra are typed Object, so callers must check the runtime type
         * before casting them.
         */
        @JsonKey("e0599c2f6180ebd18e22b321f02162f3176182649")
        public Object thumbnail;

        @JsonKey("6515f0f1ce5f466d176182649")
        public int widthPx;

        @JsonKey("eff16ed28a22fe9f8e2b4f9b04c1024e176182649")
        public Object cover;

        @JsonKey("3e8bd680978d6e2f384fec52ec5e68333f93e91494e34f61176182649")
        public SizeInfo sizeInfo;

        /**
         * ratio is a separate field and is not worked out from widthPx and heightPx, so nothing in
         * this class keeps the three values consistent.
         */
        @JsonKey("464c55ecd46879820c93519b0e590ca6405426d73a9c0e28176182649")
        public float ratio;

        @JsonKey("4d4188f9d9950bedacb40ae4bd0c3eba176182649")
        public String author;

        @JsonKey("d1a9ca24d561f990d46a6fd230c8d0b3176182649")
        public int heightPx;


        @JsonKey("eac41703c778006945df31da33086ec1176182649")
        public int pageCount;


        @JsonKey("3e8bd680978d6e2f73becf92bbd586c1eaf93cc9811db839176182649")
        public String language;


        /**
         * priceInfo reuses the inner class CatalogResponse.Payload, so creating one directly needs
         * an enclosing CatalogResponse.
         */
        @JsonKey("7c3bccf600f7d3f4176182649")
        public CatalogResponse.Payload priceInfo;


        @JsonKey("eac41703c7780069ac99fbf62f01b7cd176182649")
        public String publisher;


        @JsonKey("8b979d288066d26bf0e46c39bb1c1379176182649")
        public String coverUrl;


        @JsonKey("b334491eda85b5c9176182649")
        public boolean active;


        @JsonKey("904e663d430b0140ee2949b0421f0091176182649")
        public int score;


        @JsonKey("7d86d60a62adbe8f91099eb208f8f618176182649")
        public String category;


        @JsonKey("25c99661ebfbd7a3176182649")
        public String subtitle;


        @JsonKey("79cc2a2fdb5d31b4199af664956cfd78176182649")
        public String releaseDate;


        @JsonKey("ccc8212ad546f149176182649")
        public String genre;


        @JsonKey("79310bb4620a6a7a176182649")
        public String summary;


        @JsonKey("5c6504bb53a44c97176182649")
        public int downloads;


        @JsonKey("268f735db572594d9363ce6c8a335bbc176182649")
        public Object extra;


        @JsonKey("f75bcfb0f7a83c46176182649")
        public Map<String, Object> stats;


        @JsonKey("f7deea291a124ec8725b9895a999b127176182649")
        public int rating;


        @JsonKey("d141b21e4f92acd7176182649")
        public Meta meta;


        @JsonKey("cb6e99bb588e078c176182649")
        public String tag;


        @JsonKey("a42aa8c0063bed419363ce6c8a335bbc176182649")
        public int viewCount;


        /**
         * pricing and note are the only Data fields with an explicit initial value, and that value
         * is null, the same default a reference field gets anyway.
         */
        @JsonKey("dfb1c7efb9f81e28176182649")
        public CommonTypes.Pricing pricing = null;


        @JsonKey("6b4e457405f9f99d176182649")
        public String note = null;
    }
}
