package io.renritec.spring.balancing.datasource.balancingtype;

import io.renritec.spring.balancing.datasource.model.NamedFailAwareDataSource;

import java.util.List;

/**
 * Strategy for loading balancing data source
 */
public interface BalancingStrategy {

    /**
     * Filter and maybe reorder data sources for load balancing
     *
     * @param dataSources fail aware data sources for filters and ordering
     * @return data sources to user
     */
    List<NamedFailAwareDataSource> apply(List<NamedFailAwareDataSource> dataSources);
}
