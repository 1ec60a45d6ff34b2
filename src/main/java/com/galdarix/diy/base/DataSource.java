package com.galdarix.diy.base;

/**
 * Marker of a data source; the @Local and @Remote qualifiers tell the two kinds apart.
 */
public interface DataSource {
}
