/*
 * Starts a Spring context with in-memory H2 pools and checks which database answers under each
 * balancing and filtering setting. It does this by reading the connection's catalog, which H2
 * reports as the upper-case database name.
 */
package io.renritec.spring.balancing.datasource;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.HashSet;
import java.util.Set;

import javax.sql.DataSource;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.springframework.boot.test.context.runner.ApplicationContextRunner;

/**
 * Balancing data source, as an application with {@link EnableBalancingDataSource} gets it
 */
class BalancingDataSourceTest {

    /**
     * Matches the prefix that BalancingDataSource binds its constructor properties from.
     */
    private static final String PREFIX = "balancing-datasource.";

    @EnableBalancingDataSource
    static class Application {
    }

    /**
     * Each URL becomes data-sources[i] with name db followed by its index, so list order follows
     * argument order.
     */
    private static ApplicationContextRunner runner(final String balancingType, final String filteringType, final String... urls) {
        ApplicationContextRunner runner = new ApplicationContextRunner().withUserConfiguration(Application.class)
                .withPropertyValues(PREFIX + "balancing-type=" + balancingType, PREFIX + "filtering-type=" + filteringType);
        for (int i = 0; i < urls.length; i++) {
            runner = runner.withPropertyValues(PREFIX + "data-sources[" + i + "].name=db" + i, PREFIX + "data-sources[" + i + "].url=" + urls[i]);
        }
        return runner;
    }

    private static String catalog(final DataSource dataSource) throws SQLException {
        try (Connection connection = dataSource.getConnection()) {
            return connection.getCatalog();
        }
    }

    /**
     * The flaky source fails at first, because IFEXISTS=TRUE refuses a database that does not yet
     * exist. Once it exists, FAILOVER with ALL expects the flaky database again. MOST_HEALTHY and
     * ONLY_WORKING expect UP, because the flaky source's earlier failure still counts against it.
     */
    @ParameterizedTest
    @CsvSource({"F1,FAILOVER,ALL,F1", "F2,MOST_HEALTHY,ALL,UP", "F3,FAILOVER,ONLY_WORKING,UP"})
    void servesFromFirstWorkingInOrder(final String flaky, final String balancingType, final String filteringType, final String afterBack) {
        runner(balancingType, filteringType, "jdbc:h2:mem:" + flaky + ";IFEXISTS=TRUE", "jdbc:h2:mem:up").run(context -> {
            final DataSource dataSource = context.getBean(DataSource.class);
            assertEquals("UP", catalog(dataSource));
            // This direct connection creates the flaky in-memory database and keeps it alive while
            // it stays open.
            try (Connection back = DriverManager.getConnection("jdbc:h2:mem:" + flaky, "sa", "")) {
                assertEquals(afterBack, catalog(dataSource));
            }
        });
    }

    @Test
    void randomServesFromAll() {
        runner("RANDOM", "ALL", "jdbc:h2:mem:r1", "jdbc:h2:mem:r2").run(context -> {
            final Set<String> catalogs = new HashSet<>();
            // With two sources and a fresh shuffle per call, the chance that one database never
            // answers in 20 calls is 2 in 2^20.
            for (int i = 0; i < 20; i++) {
                catalogs.add(catalog(context.getBean(DataSource.class)));
            }
            assertEquals(Set.of("R1", "R2"), catalogs);
        });
    }

    @Test
    void ignoresUrlIgnoreAndFailsWhenAllDown() {
        // The first entry's URL is IGNORE, and the second points at a database that does not
        // exist, so the request is expected to throw SQLException.
        runner("FAILOVER", "ALL", "IGNORE", "jdbc:h2:mem:down;IFEXISTS=TRUE").run(context ->
                assertThrows(SQLException.class, () -> catalog(context.getBean(DataSource.class))));
    }
}
