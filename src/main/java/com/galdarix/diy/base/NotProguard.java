package com.galdarix.diy.base;

/**
 * Marks a class whose names must survive obfuscation, such as models read by Gson.
 */
public interface NotProguard {
}
