package io.renritec.spring.balancing.datasource.model;

/**
 * Set of filtering strategy, which are used when creating data sources wrapper
 *
 * @see FilteringStrategy
 * @see NamedFailAwareDataSource
 */
public enum FilteringType {

    /**
     * Use all data sources
     *
     * @see UseAllFilteringStrategy
     */
    ALL,

    /**
     * Use only working data sources
     */
    ONLY_WORKING,
}
