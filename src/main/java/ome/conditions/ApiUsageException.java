package ome.conditions;

/**
 * Thrown when the API is used wrongly, such as updating a collection that is null.
 */
public class ApiUsageException extends RuntimeException
{
    public ApiUsageException(String message)
    {
        super(message);
    }
}
