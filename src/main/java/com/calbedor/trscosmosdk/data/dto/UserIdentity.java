/*
 * Carries one user ID from the idsUserId key; it stays 0 when the key is absent.
 */
package com.calbedor.trscosmosdk.data.dto;

import com.google.gson.annotations.SerializedName;

public class UserIdentity {
    @SerializedName("idsUserId")
    private long idsUserId;
    public long getIdsUserId() {
        return idsUserId;
    }

}
