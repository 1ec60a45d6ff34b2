package com.galdarix.haierdiy.raphael.api;

/**
 * Receives the tenant home page's name (read from the adverts' answer) for the host's title bar.
 */
public interface TenantTitleDelegate {

    void setTenantTitle(String title);
}
