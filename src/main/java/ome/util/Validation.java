package ome.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Error messages collected by {@link Validator}; valid when there are none.
 */
public class Validation
{
    private List errors = new ArrayList();

    public void addError(String message)
    {
        errors.add(message);
    }

    public boolean isValid()
    {
        return errors.isEmpty();
    }

    public String toString()
    {
        return "Validation" + errors;
    }
}
