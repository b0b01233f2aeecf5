package io.renritec.spring.balancing.datasource.model;

import java.sql.SQLException;

/**
 * We want to check connection, which can throw {@link SQLException} on method {@link DataSource#getConnection()}
 */
@FunctionalInterface
public interface SqlFunction<T, R> {

    /**
     * Unlike java.util.function.Function, this may throw the checked SQLException.
     */
    R apply(T t) throws SQLException;

}
