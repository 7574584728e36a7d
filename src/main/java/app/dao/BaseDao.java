/*
 * Abstract base class whose single field holds the simple name of the concrete subclass.
 */
package app.dao;

public abstract class BaseDao
{
	private final String className = this.getClass().getSimpleName();
}
