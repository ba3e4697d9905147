/*
 * Carries one ColorQuery as an EventBus message; the history list posts it when a row is tapped.
 */
package cn.valleria.discovery.color;

public class RequestColorQueryEvent {

    public RequestColorQueryEvent(ColorQuery query) {
        this.query = query;
    }

    private ColorQuery query;

    public ColorQuery getQuery() {
        return query;
    }

    public void setQuery(ColorQuery query) {
        this.query = query;
    }
}
