/*
 * Response type whose payload is RewardId, which holds a single long id.
 */
package zalvaZa;

public class Reward extends QpsDCVM_jewelhunter.ApiResponse<Reward.RewardId> {

    public class RewardId {
        @S78v43t_jewelhunter.JsonName("")
        public long id;
    }
}
