package se.dravavia.tesapp.tesrest.actionhandler;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import se.dravavia.tesapp.tesrest.tes.TesServiceHandler;

/**
 *  All persistable actions should extend this. Response should be the type expected from the server and Request
 *  the request.
 *  When calling the execute method from outside, you will get a maybe with the type which is the first parameter.
 *
 * @param <Response> the expected return data from the server.
 * @param <Request> the request to send to the server.
 */
public abstract class PersistableAction<Response, Request> extends BaseAction<Response> {

    private Gson gson = TesServiceHandler.getPersistableGson();

    protected Request mRequest;

    @Override
    protected int getMaxRetries() {
        return 2;
    }

    /**
     * Used when restoring from storage, so the restored action keeps the id the persister knows it
     * by.
     */
    public void setId(String id) {
        mId = id;
    }

    @SuppressWarnings("unchecked")
    public void readFromData(ActionData actionData) {
        mRequest = gson.fromJson(actionData.getData(), getDataType());
        mDepartmentGuid = actionData.getDepartmentGuid();
    }

    /**
     * The class name is stored so the action can be rebuilt on restore; only mRequest and the
     * department guid are kept.
     */
    public void writeToData(ActionData actionData) {
        actionData.setData(gson.toJson(mRequest));
        actionData.setClassName(this.getClass().getName());
        actionData.setDepartmentGuid(mDepartmentGuid);
    }

    /**
     * Gets the type of the Request class, so it can be used by gson to convert "String" to object.
     * @return the actual type of the request.
     */
    @SuppressWarnings("unchecked")
    private Type getDataType() {
        // Reads the Request type argument from the direct superclass. A subclass must extend
        // PersistableAction directly with concrete type arguments, or this cast or lookup fails.
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[1];
    }
}
