// Stand-in for the Stream chat SDK's channel member store (its composer's mention suggestions), under
// the name the app's merged callbacks use.
package app.member.data

class MemberRepository
