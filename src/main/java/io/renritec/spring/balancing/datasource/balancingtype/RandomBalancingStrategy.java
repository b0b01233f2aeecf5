/*
 * Gives each request its own random order of the data sources.
 */
package io.renritec.spring.balancing.datasource.balancingtype;

import io.renritec.spring.balancing.datasource.model.NamedFailAwareDataSource;

import java.util.Collections;
import java.util.List;

/**
 * For this strategy data sources are randomly sequenced
 */
public class RandomBalancingStrategy extends AbstractBalancingStrategy {

    @Override
    protected List<NamedFailAwareDataSource> applyInternal(final List<NamedFailAwareDataSource> namedFailAwareDataSources) {
        // Shuffling in place is allowed because the base class passes a fresh copy, so the shared
        // list keeps its order.
        Collections.shuffle(namedFailAwareDataSources);
        return namedFailAwareDataSources;
    }

}
