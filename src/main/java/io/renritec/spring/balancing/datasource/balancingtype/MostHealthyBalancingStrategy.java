package io.renritec.spring.balancing.datasource.balancingtype;

import io.renritec.spring.balancing.datasource.model.NamedFailAwareDataSource;

import java.util.Comparator;
import java.util.List;

/**
 * For this strategy data sources are ordered by count of fails, at equal count in order of configuration
 */
public class MostHealthyBalancingStrategy extends AbstractBalancingStrategy {

    @Override
    protected List<NamedFailAwareDataSource> applyInternal(final List<NamedFailAwareDataSource> namedFailAwareDataSources) {
        // List.sort is stable, so sources with equal fail counts stay in configuration order.
        namedFailAwareDataSources.sort(Comparator.comparingInt(NamedFailAwareDataSource::getFailCount));
        return namedFailAwareDataSources;
    }

}
