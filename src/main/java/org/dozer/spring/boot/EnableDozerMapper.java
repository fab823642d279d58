/*
 * Placed on a configuration class, this annotation imports DozerAutoConfiguration into the Spring
 * context, and subclasses of that class inherit the import.
 */
package org.dozer.spring.boot;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.context.annotation.Import;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Inherited
@Import(DozerAutoConfiguration.class)
public @interface EnableDozerMapper {

}
