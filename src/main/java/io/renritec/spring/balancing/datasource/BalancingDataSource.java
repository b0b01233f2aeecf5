/*
 * Serves JDBC connections from a list of configured pools, trying them one at a time until one of
 * them gives a connection. The constructor is bound from balancing-datasource properties. It
 * builds a Hikari pool for each entry that is not ignored and fixes a filtering strategy and an
 * ordering strategy. Each request filters the shared list by fail count, orders what is left and
 * walks it. Every source that throws is passed to the update and log strategies, so its fail count
 * carries into later requests.
 */
package io.renritec.spring.balancing.datasource;

import com.zaxxer.hikari.HikariDataSource;
import io.renritec.spring.balancing.datasource.balancingtype.BalancingStrategy;
import io.renritec.spring.balancing.datasource.balancingtype.FailOverBalancingStrategy;
import io.renritec.spring.balancing.datasource.balancingtype.MostHealthyBalancingStrategy;
import io.renritec.spring.balancing.datasource.balancingtype.RandomBalancingStrategy;
import io.renritec.spring.balancing.datasource.factory.DataSourceFactory;
import io.renritec.spring.balancing.datasource.failed.AlwaysUpdateFailedDataSourceStrategy;
import io.renritec.spring.balancing.datasource.failed.UpdateFailedDataSourceStrategy;
import io.renritec.spring.balancing.datasource.filter.FilteringStrategy;
import io.renritec.spring.balancing.datasource.filter.UseAllFilteringStrategy;
import io.renritec.spring.balancing.datasource.ignore.IgnoreDataSourceByUrlStrategy;
import io.renritec.spring.balancing.datasource.log.FailedDataSourceLogStrategy;
import io.renritec.spring.balancing.datasource.model.BalancingType;
import io.renritec.spring.balancing.datasource.model.ConnectionPoolType;
import io.renritec.spring.balancing.datasource.model.FilteringType;
import io.renritec.spring.balancing.datasource.model.NamedFailAwareDataSource;
import io.renritec.spring.balancing.datasource.model.SqlFunction;
import io.renritec.spring.balancing.datasource.property.ExtendedDataSourceProperties;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.boot.context.properties.bind.DefaultValue;
import org.springframework.jdbc.datasource.AbstractDataSource;

/**
 * Data source, which gives connection from first working data source in order of balancing
 */
@ConfigurationProperties(prefix = "balancing-datasource")
public class BalancingDataSource extends AbstractDataSource {

    /**
     * Receives each source whose connection attempt threw an SQLException; fail counts are read
     * from here by ONLY_WORKING and MOST_HEALTHY.
     */
    private final UpdateFailedDataSourceStrategy updateFailedDataSourceStrategy = new AlwaysUpdateFailedDataSourceStrategy();

    /**
     * Runs after the update strategy, so the logged count already reflects any change made for
     * this same failure.
     */
    private final FailedDataSourceLogStrategy failedDataSourceLogStrategy = (dataSource, e) ->
            logger.warn("Data source " + dataSource.getName() + " failed " + dataSource.getFailCount() + " times", e);

    /**
     * Stream.toList gives an unmodifiable list in configuration order, minus ignored entries, so
     * any strategy that reorders must work on a copy.
     */
    private final List<NamedFailAwareDataSource> dataSources;

    private final BalancingStrategy balancingStrategy;

    private final FilteringStrategy filteringStrategy;

    /**
     * With no data sources configured the list is empty, and then every connection request throws.
     */
    public BalancingDataSource(@DefaultValue final List<ExtendedDataSourceProperties> dataSources,
                               @DefaultValue("FAILOVER") final BalancingType balancingType,
                               @DefaultValue("ALL") final FilteringType filteringType,
                               @DefaultValue("HIKARI") final ConnectionPoolType connectionPoolType) {
        // A switch expression over an enum with no default must cover every constant, so a new
        // ConnectionPoolType fails compilation until a case is added.
        final DataSourceFactory dataSourceFactory = switch (connectionPoolType) {
            // initializeDataSourceBuilder carries over the URL, credentials and driver from the
            // Spring DataSourceProperties, and type forces a Hikari pool.
            case HIKARI -> properties -> properties.initializeDataSourceBuilder().type(HikariDataSource.class).build();
        };
        // Ignored entries get no pool at all; each kept entry's configured name travels with its
        // pool for logging.
        this.dataSources = dataSources.stream()
                .filter(properties -> !new IgnoreDataSourceByUrlStrategy().ignore(properties))
                .map(properties -> new NamedFailAwareDataSource(properties.getName(), dataSourceFactory.create(properties)))
                .toList();
        this.balancingStrategy = switch (balancingType) {
            case FAILOVER -> new FailOverBalancingStrategy();
            case RANDOM -> new RandomBalancingStrategy();
            case MOST_HEALTHY -> new MostHealthyBalancingStrategy();
        };
        this.filteringStrategy = switch (filteringType) {
            case ALL -> new UseAllFilteringStrategy();
            // Keeps only sources that have never failed; since the count never decreases, a source
            // that fails once stays excluded for the life of this bean.
            case ONLY_WORKING -> all -> all.stream().filter(dataSource -> dataSource.getFailCount() == 0).toList();
        };
    }

    @Override
    public Connection getConnection() throws SQLException {
        // Both public overloads delegate here and differ only in how a single pool is asked for a
        // connection.
        return getConnection(DataSource::getConnection);
    }

    @Override
    public Connection getConnection(final String username, final String password) throws SQLException {
        return getConnection(dataSource -> dataSource.getConnection(username, password));
    }

    private Connection getConnection(final SqlFunction<DataSource, Connection> connection) throws SQLException {
        // Created before the loop so that each failure can be attached as a suppressed cause; if
        // no source is tried, it is thrown with none attached.
        final SQLException noConnection = new SQLException("No data source gives connection");
        // Filtering and ordering run again on every call, so each request sees fail counts as they
        // stand now.
        for (final NamedFailAwareDataSource dataSource : balancingStrategy.apply(filteringStrategy.filter(dataSources))) {
            try {
                // The first success returns at once, and later sources are not touched.
                return connection.apply(dataSource.getDataSource());
            } catch (final SQLException e) {
                // Only SQLException is caught; runtime exceptions from a pool leave the loop
                // uncaught and skip the remaining sources.
                updateFailedDataSourceStrategy.update(dataSource);
                failedDataSourceLogStrategy.log(dataSource, e);
                noConnection.addSuppressed(e);
            }
        }
        // Reached when the filtered list is empty or when every source in it threw.
        throw noConnection;
    }
}
