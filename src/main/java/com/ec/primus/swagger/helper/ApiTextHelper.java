/*
 * Shared text constants: two doc-tag prefixes and an HTML line break.
 */
package com.ec.primus.swagger.helper;

public interface ApiTextHelper {

    String AUTHOR = "@author ";
    String DEVELOPER = "@developer ";
    String BR = "<br/>";
}
