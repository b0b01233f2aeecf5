package io.renritec.spring.balancing.datasource.model;

/**
 * Set of type connection pools strategies which you can use inside library
 *
 */
public enum ConnectionPoolType {
    /**
     * Hikari is the only pool type this enum offers.
     */
    HIKARI
}
