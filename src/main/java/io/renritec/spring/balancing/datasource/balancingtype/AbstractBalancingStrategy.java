package io.renritec.spring.balancing.datasource.balancingtype;

import io.renritec.spring.balancing.datasource.model.NamedFailAwareDataSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of balancing strategies, which works on copy of data sources
 */
public abstract class AbstractBalancingStrategy implements BalancingStrategy {

    @Override
    public List<NamedFailAwareDataSource> apply(final List<NamedFailAwareDataSource> dataSources) {
        // The copy lets subclasses sort or shuffle freely, leaving the shared, unmodifiable list
        // untouched.
        return applyInternal(new ArrayList<>(dataSources));
    }

    /**
     * @param namedFailAwareDataSources copy of data sources, which can be changed
     * @return data sources to use
     */
    protected abstract List<NamedFailAwareDataSource> applyInternal(final List<NamedFailAwareDataSource> namedFailAwareDataSources);
}
