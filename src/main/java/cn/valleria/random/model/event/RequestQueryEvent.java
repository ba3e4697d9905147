/*
 * Wraps one IntegerQuery, which is set at construction and can later be replaced through the
 * setter.
 */
package cn.valleria.random.model.event;

import cn.valleria.random.model.entity.IntegerQuery;

public class RequestQueryEvent {

	private IntegerQuery query;

	public RequestQueryEvent(IntegerQuery query) {
		this.query = query;
	}

	public IntegerQuery getQuery() {
		return query;
	}

	public void setQuery(IntegerQuery query) {
		this.query = query;
	}
}
