package unnamed;

/** LaunchedEffect keyed on the route's initial query: puts it in the search field, then consumes it. */
public final class QueryEffect implements BiCallback {
    public final String query;
    public final LibraryViewModel viewModel;
    public final Action onConsumed;

    public QueryEffect(String query, LibraryViewModel viewModel, Action onConsumed, Object continuation) {
        this.query = query;
        this.viewModel = viewModel;
        this.onConsumed = onConsumed;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        if (query != null) {
            viewModel.getSearchQueryState().setValue(query);
            onConsumed.invoke();
        }
        return ca7.a;
    }
}
