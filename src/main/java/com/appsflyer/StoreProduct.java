/*
 * A store product's id, type and two further string fields, serialized to JSON through
 * JsonMapper's field naming.
 */
package com.appsflyer;

public class StoreProduct {
    @S78v43t_jewelhunter.JsonName("")
    public String id;
    @S78v43t_jewelhunter.JsonName("")
    public String KdAizKH_jewelhunter;
    @S78v43t_jewelhunter.JsonName("")
    public String XVVUsTX_jewelhunter;
    @S78v43t_jewelhunter.JsonName("")
    public String type;
}
