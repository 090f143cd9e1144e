package zalvaZa;

public class Reward extends QpsDCVM_jewelhunter.ApiResponse<Reward.RewardId> {

    public class RewardId {
        @S78v43t_jewelhunter.SolmeMex_2("")
        public long id;
    }
}
