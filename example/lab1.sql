-- Lab 1 answers
-- !LAB1
-- !q1
SELECT name FROM student;
-- !q2
-- !end
