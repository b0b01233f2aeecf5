package io.renritec.spring.balancing.datasource.config;

import io.renritec.spring.balancing.datasource.BalancingDataSource;

import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Configuration;

/**
 * Configuration, which creates balancing data source from properties
 */
@Configuration
@EnableConfigurationProperties(value = BalancingDataSource.class)
public class BalancingDataSourceConfiguration {
}
