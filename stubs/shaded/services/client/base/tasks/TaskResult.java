// Stand-in for the instant apps client's task result: a Result.
package shaded.services.client.base.tasks;

public interface TaskResult extends shaded.services.client.base.common.api.Result {
}
