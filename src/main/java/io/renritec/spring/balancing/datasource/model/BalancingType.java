package io.renritec.spring.balancing.datasource.model;

/**
 * Set of type balancing strategies which you can use inside library
 *
 * @see BalancingStrategy
 */
public enum BalancingType {

    /**
     * For this strategy order of data sources sets on configuration ({@link FailOverBalancingStrategy})
     */
    FAILOVER,

    /**
     * We randomly sequence  data sources ({@link RandomBalancingStrategy})
     */
    RANDOM,

    /**
     * Data sources ordered by their health ({@link MostHealthyBalancingStrategy})
     */
    MOST_HEALTHY
}
