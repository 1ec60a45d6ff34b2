/*
 * Stand-in server, community part for groups and topic detail (not the real one): the endpoints are
 * Community's; this part brings the rows of communitytopics.json: a group of 21 topics (more than
 * the group's home asks for in one page of 20) and a comment with its reply on the vote topic.
 */
package standin;

class CommunityTopics {

    CommunityTopics(StandInServer server) {
        server.seed("communitytopics.json");
    }
}
