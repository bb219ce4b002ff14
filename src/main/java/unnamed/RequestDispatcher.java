package unnamed;

public final class RequestDispatcher implements AsyncTransform {
    public final int kind;
    public final RemoteRepository repository;
    public final RequestSpec request;

    public RequestDispatcher(RemoteRepository repository, RequestSpec request, int kind) {
        this.kind = kind;
        this.repository = repository;
        this.request = request;
    }

    @Override
    public final AsyncResult invoke(Object obj) {
        RemoteRepository repo = this.repository;
        RequestSpec spec = this.request;
        RawResponse response = (RawResponse) obj;
        switch (this.kind) {
            case 0:
                {
                    PendingResult pending = repo.wrap(repo.client.read(spec));
                    ResponseHandler handler = new ResponseHandler(repo, response, 4);
                    int mode = ExecutorConfig.MODE;
                    ExecutorHandle executor = DirectExecutors.get();
                    return ResultChains.transform(pending, new ExecutorBoundCallback(executor, handler, 3), repo.executor);
                }
            case 1:
                {
                    PendingResult pending = repo.wrap(repo.client.write(spec));
                    ResponseHandler handler = new ResponseHandler(repo, response, 5);
                    int mode = ExecutorConfig.MODE;
                    ExecutorHandle executor = DirectExecutors.get();
                    return ResultChains.transform(pending, new ExecutorBoundCallback(executor, handler, 3), repo.executor);
                }
            default:
                {
                    PendingResult pending = repo.wrap(repo.client.erase(spec));
                    ResponseHandler handler = new ResponseHandler(repo, response, 0);
                    int mode = ExecutorConfig.MODE;
                    ExecutorHandle executor = DirectExecutors.get();
                    return ResultChains.transform(pending, new ExecutorBoundCallback(executor, handler, 3), repo.executor);
                }
        }
    }
}
