/*
 * An owned item's id and expiry time, mapped to JSON by JsonMapper.
 */
package com.appsflyer;

public class OwnedItem {
    @S78v43t_jewelhunter.JsonName("")
    public String id;
    @S78v43t_jewelhunter.JsonName("")
    public long expireTime;
}
