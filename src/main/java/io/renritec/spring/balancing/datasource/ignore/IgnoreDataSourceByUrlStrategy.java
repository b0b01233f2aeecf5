/*
 * Skips a data source when its configured URL is the word IGNORE in any letter case.
 */
package io.renritec.spring.balancing.datasource.ignore;

import io.renritec.spring.balancing.datasource.property.ExtendedDataSourceProperties;

import java.util.Optional;

import org.springframework.boot.autoconfigure.jdbc.DataSourceProperties;

/**
 * Ignore data source, if we set as URL ignore
 */
public class IgnoreDataSourceByUrlStrategy implements IgnoreDataSourceStrategy {

    private static final String IGNORE = "IGNORE";

    @Override
    public boolean ignore(final ExtendedDataSourceProperties dataSourceProperties) {
        // Null properties or a null URL give false, so the source is kept rather than skipped.
        return Optional.ofNullable(dataSourceProperties)
                .map(DataSourceProperties::getUrl)
                .map(IGNORE::equalsIgnoreCase)
                .orElse(false);
    }

}
