// Stand-in for the LeanCloud SDK (in-process): names the cloud class of an AVObject subclass.
package com.avos.avoscloud;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface AVClassName {
    String value();
}
