package io.renritec.spring.balancing.datasource.balancingtype;

import io.renritec.spring.balancing.datasource.model.NamedFailAwareDataSource;

import java.util.List;

/**
 * For this strategy order of data sources sets on configuration.
 * Result data sources: same collection (without filtering and changing order)
 */
public class FailOverBalancingStrategy extends AbstractBalancingStrategy {

    @Override
    protected List<NamedFailAwareDataSource> applyInternal(final List<NamedFailAwareDataSource> namedFailAwareDataSources) {
        // Returns the given list itself, not a copy, so the configured order is the failover
        // order.
        return namedFailAwareDataSources;
    }

}
