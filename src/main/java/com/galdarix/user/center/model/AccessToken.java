/*
 * Adds nothing of its own and inherits every field and the composite-token splitting of
 * AccessTokenResultDO.
 */
package com.galdarix.user.center.model;

public class AccessToken extends AccessTokenResultDO {

}
