package ome.model;

import java.util.Set;

import ome.model.internal.Details;
import ome.model.internal.GraphHolder;
import ome.util.Filterable;
import ome.util.Validation;

/**
 * What every model object offers: id, details, loaded state, validation and generic field access.
 */
public interface IObject extends Filterable
{
    Long getId();

    void setId(Long id);

    Details getDetails();

    void setDetails(Details details);

    boolean isLoaded();

    void unload();

    GraphHolder getGraphHolder();

    boolean isValid();

    Validation validate();

    Set fields();

    Object retrieve(String field);

    void putAt(String field, Object value);
}
