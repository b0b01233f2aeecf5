package io.renritec.spring.balancing.datasource;

import io.renritec.spring.balancing.datasource.config.BalancingDataSourceConfiguration;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;

/**
 * Annotation for enable ability to load balance data sources
 */
@Configuration
@Target(value = ElementType.TYPE)
@Retention(value = RetentionPolicy.RUNTIME)
@Import(value = BalancingDataSourceConfiguration.class)
public @interface EnableBalancingDataSource {
}
