/*
 * Filters nothing: the given list is returned as the same instance, unchanged in content and
 * order.
 */
package io.renritec.spring.balancing.datasource.filter;

import io.renritec.spring.balancing.datasource.model.NamedFailAwareDataSource;

import java.util.List;

/**
 * This strategy use all data sources
 */
public class UseAllFilteringStrategy implements FilteringStrategy {

    @Override
    public List<NamedFailAwareDataSource> filter(final List<NamedFailAwareDataSource> dataSources) {
        return dataSources;
    }

}
